/*
 * Holds a single category, GAME, each constant pairing a title with a slot width.
 */
package unnamed

/**
 * The shelves, one per category. [name] is the type stored in shelf_rows and collectibles,
 * [cellWidth] the width in dp of one slot.
 */
enum class ShelfCategory(val title: String, val cellWidth: Float) {
    GAME("游戏架", 80f),
}
