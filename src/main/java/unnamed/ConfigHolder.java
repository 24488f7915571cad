/*
 * Holds one static default Config, built from a ConfigBuilder once when the class loads.
 */
package unnamed;

public abstract class ConfigHolder {

    public static final Config DEFAULT_CONFIG;

    static {
        ConfigBuilder defaultConfig = new ConfigBuilder(0);
        DEFAULT_CONFIG = new Config(1, defaultConfig);
    }
}
