/*
 * MapperBase extension whose map turns a RequestInput into a MappedResult.
 */
package unnamed;

public interface RequestMapper extends MapperBase {
    MappedResult map(RequestInput t9Key);
}
