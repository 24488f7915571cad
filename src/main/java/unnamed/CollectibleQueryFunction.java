package unnamed;

import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.List;

/**
 * One function object serving ten operations picked by queryType. The type of the apply argument
 * depends on queryType, and a mismatch throws ClassCastException.
 */
public final class CollectibleQueryFunction implements ContinuationFactory {
    public final int queryType;
    public final long entityId;

    public CollectibleQueryFunction(int queryType, long entityId) {
        this.queryType = queryType;
        this.entityId = entityId;
    }

    // The owner argument is not kept.
    public CollectibleQueryFunction(long entityId, QueryOwner owner, int queryType) {
        this.queryType = queryType;
        this.entityId = entityId;
    }

    /**
     * Every throwable, checked or not, leaves through sneakyThrow unwrapped.
     */
    @Override
    public final Object apply(Object o) {
        try {
            Unit unit = Unit.INSTANCE;
            long entityId = this.entityId;
            switch (this.queryType) {
                case 0:
                    DrawCacheScope cacheScope = (DrawCacheScope)o;
                    // The upper 32 bits of the packed size are the float bits of the width, and
                    // the radius is half of it, so width 48 gives 24.
                    float radius = Float.intBitsToFloat((int) (cacheScope.drawTarget.size() >> 32)) / 2.0F;
                    ShapeOutline shadowPainter = DrawHelpers.createOutline(cacheScope, radius);
                    ColorAction colorAction = new ColorAction(5, entityId);
                    return cacheScope.drawBehind(new DrawBehindAction(radius, shadowPainter, colorAction));

                case 1:
                    // Runs the block with entityId only when both block and continuation exist;
                    // otherwise nothing happens. A thrown failure is handed to the continuation as
                    // a FailureResult instead of propagating.
                    PendingCallback pending = (PendingCallback)o;
                    ContinuationFactory scopeBlock = pending.block;
                    if(scopeBlock != null) {
                        Continuation cont = pending.continuation;
                        if(cont != null) {
                            Object res;
                            try {
                                res = scopeBlock.apply(entityId);
                            } catch(Throwable th) {
                                res = new FailureResult(th);
                            }
                            cont.resume(res);
                        }
                    }
                    return unit;

                case 2:
                    // getClass makes a null dao fail at once with NullPointerException.
                    CollectibleDao dao = (CollectibleDao)o;
                    dao.getClass();
                    // Deleting an id that does not exist is not an error. The statement is closed
                    // in finally even when step throws.
                    final QueryCursor _stmt = dao.prepare("DELETE FROM collectibles WHERE id = ?");
                    try {
                        _stmt.bindLong(1, entityId);
                        _stmt.step();
                        return unit;
                    } finally {
                        _stmt.close();
                    }

                case 3:
                    dao = (CollectibleDao)o;
                    dao.getClass();
                    final QueryCursor _stmt_1 = dao.prepare("SELECT * FROM collectibles WHERE id = ?");
                    try {
                        _stmt_1.bindLong(1, entityId);
                        // Columns are found by name, so the SELECT * column order does not matter.
                        int idColumn = CursorUtils.columnIndex(_stmt_1, "id");
                        int typeColumn = CursorUtils.columnIndex(_stmt_1, "type");
                        int rowIdColumn = CursorUtils.columnIndex(_stmt_1, "rowId");
                        int slotColumn = CursorUtils.columnIndex(_stmt_1, "slot");
                        int titleColumn = CursorUtils.columnIndex(_stmt_1, "title");
                        int coverPathColumn = CursorUtils.columnIndex(_stmt_1, "coverPath");
                        int creatorColumn = CursorUtils.columnIndex(_stmt_1, "creator");
                        int statusColumn = CursorUtils.columnIndex(_stmt_1, "status");
                        int ratingColumn = CursorUtils.columnIndex(_stmt_1, "rating");
                        int addedDateColumn = CursorUtils.columnIndex(_stmt_1, "addedDate");
                        int thoughtColumn = CursorUtils.columnIndex(_stmt_1, "thought");
                        int tags = CursorUtils.columnIndex(_stmt_1, "tags");
                        int dominantColorColumn = CursorUtils.columnIndex(_stmt_1, "dominantColor");
                        int createdAtColumn = CursorUtils.columnIndex(_stmt_1, "createdAt");
                        int updatedAtColumn = CursorUtils.columnIndex(_stmt_1, "updatedAt");
                        CollectibleEntity _result = null;
                        // Only the first row is read, and the result is null when no row matches.
                        // Only creator, rating and thought are checked for NULL; slot is narrowed
                        // from long and rating from double to float.
                        if(_stmt_1.step()) {
                            _result = new CollectibleEntity(_stmt_1.getLong(idColumn), _stmt_1.getText(typeColumn),
                              _stmt_1.getLong(rowIdColumn), (int)_stmt_1.getLong(slotColumn),
                              _stmt_1.getText(titleColumn), _stmt_1.getText(coverPathColumn),
                              _stmt_1.isNull(creatorColumn) ? null : _stmt_1.getText(creatorColumn),
                              _stmt_1.getText(statusColumn),
                              !_stmt_1.isNull(ratingColumn) ? (float)_stmt_1.getDouble(ratingColumn) : null,
                              _stmt_1.getLong(addedDateColumn),
                              _stmt_1.isNull(thoughtColumn) ? null : _stmt_1.getText(thoughtColumn),
                              TagConverter.parse(_stmt_1.getText(tags)),
                              _stmt_1.getLong(dominantColorColumn),
                              _stmt_1.getLong(createdAtColumn),
                              _stmt_1.getLong(updatedAtColumn));
                        }
                        return _result;
                    } finally {
                        _stmt_1.close();
                    }

                case 4:
                    dao = (CollectibleDao)o;
                    dao.getClass();
                    // Returns every collectible in the row, ordered by slot; the list is empty,
                    // never null, when none match.
                    final QueryCursor _stmt_2 = dao.prepare("SELECT * FROM collectibles WHERE rowId = ? ORDER BY slot ASC");
                    try {
                        _stmt_2.bindLong(1, entityId);
                        final int _columnIndexOfId = CursorUtils.columnIndex(_stmt_2, "id");
                        final int _columnIndexOfType = CursorUtils.columnIndex(_stmt_2, "type");
                        final int _columnIndexOfRowId = CursorUtils.columnIndex(_stmt_2, "rowId");
                        final int _columnIndexOfSlot = CursorUtils.columnIndex(_stmt_2, "slot");
                        final int _columnIndexOfTitle = CursorUtils.columnIndex(_stmt_2, "title");
                        final int _columnIndexOfCoverPath = CursorUtils.columnIndex(_stmt_2, "coverPath");
                        final int _columnIndexOfCreator = CursorUtils.columnIndex(_stmt_2, "creator");
                        final int _columnIndexOfStatus = CursorUtils.columnIndex(_stmt_2, "status");
                        final int _columnIndexOfRating = CursorUtils.columnIndex(_stmt_2, "rating");
                        final int _columnIndexOfAddedDate = CursorUtils.columnIndex(_stmt_2, "addedDate");
                        final int _columnIndexOfThought = CursorUtils.columnIndex(_stmt_2, "thought");
                        final int tags = CursorUtils.columnIndex(_stmt_2, "tags");
                        final int _columnIndexOfDominantColor = CursorUtils.columnIndex(_stmt_2, "dominantColor");
                        final int _columnIndexOfCreatedAt = CursorUtils.columnIndex(_stmt_2, "createdAt");
                        final int _columnIndexOfUpdatedAt = CursorUtils.columnIndex(_stmt_2, "updatedAt");
                        final List<CollectibleEntity> _result = new ArrayList<CollectibleEntity>();
                        while (_stmt_2.step()) {
                            final CollectibleEntity _item;
                            final long _tmpId;
                            _tmpId = _stmt_2.getLong(_columnIndexOfId);
                            final String _tmpType;
                            _tmpType = _stmt_2.getText(_columnIndexOfType);
                            final long _tmpRowId;
                            _tmpRowId = _stmt_2.getLong(_columnIndexOfRowId);
                            final int _tmpSlot;
                            _tmpSlot = (int) _stmt_2.getLong(_columnIndexOfSlot);
                            final String _tmpTitle;
                            _tmpTitle = _stmt_2.getText(_columnIndexOfTitle);
                            final String _tmpCoverPath;
                            _tmpCoverPath = _stmt_2.getText(_columnIndexOfCoverPath);
                            final String _tmpCreator;
                            if (_stmt_2.isNull(_columnIndexOfCreator)) {
                                _tmpCreator = null;
                            } else {
                                _tmpCreator = _stmt_2.getText(_columnIndexOfCreator);
                            }
                            final String _tmpStatus;
                            _tmpStatus = _stmt_2.getText(_columnIndexOfStatus);
                            final Float _tmpRating;
                            if (_stmt_2.isNull(_columnIndexOfRating)) {
                                _tmpRating = null;
                            } else {
                                _tmpRating = (float) _stmt_2.getDouble(_columnIndexOfRating);
                            }
                            final long _tmpAddedDate;
                            _tmpAddedDate = _stmt_2.getLong(_columnIndexOfAddedDate);
                            final String _tmpThought;
                            if (_stmt_2.isNull(_columnIndexOfThought)) {
                                _tmpThought = null;
                            } else {
                                _tmpThought = _stmt_2.getText(_columnIndexOfThought);
                            }
                            final List<String> _tmpTags;
                            final String _tmp_5 = _stmt_2.getText(tags);
                            _tmpTags = TagConverter.parse(_tmp_5);
                            final long _tmpDominantColor;
                            _tmpDominantColor = _stmt_2.getLong(_columnIndexOfDominantColor);
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = _stmt_2.getLong(_columnIndexOfCreatedAt);
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = _stmt_2.getLong(_columnIndexOfUpdatedAt);
                            _item = new CollectibleEntity(_tmpId, _tmpType, _tmpRowId, _tmpSlot, _tmpTitle, _tmpCoverPath, _tmpCreator, _tmpStatus, _tmpRating, _tmpAddedDate, _tmpThought, _tmpTags, _tmpDominantColor, _tmpCreatedAt, _tmpUpdatedAt);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _stmt_2.close();
                    }

                case 5:
                    dao = (CollectibleDao)o;
                    dao.getClass();
                    // Returns 0 when no row comes back; the count is narrowed to int.
                    final QueryCursor _stmt_3 = dao.prepare("SELECT COUNT(*) FROM collectibles WHERE rowId = ?");
                    try {
                        _stmt_3.bindLong(1, entityId);
                        Integer _result = null;
                        if (_stmt_3.step()) {
                            _result = (int)_stmt_3.getLong(0);
                        } else {
                            _result = 0;
                        }
                        return _result;
                    } finally {
                        _stmt_3.close();
                    }

                case 6:
                    PropertyReceiver scrollCallback = (PropertyReceiver)o;
                    PropertyKey infoKey = HandleProperties.infoKey;
                    HandleAnchor center = HandleAnchor.Middle;
                    HandleKind source = HandleKind.Cursor;
                    scrollCallback.set(infoKey, new HandleInfo(source, entityId, center, true));
                    unit = Unit.INSTANCE;
                    return unit;

                case 7:
                    Painter painter = (Painter)o;
                    painter.getClass();
                    // In this case entityId is treated as a color value and combined with alpha
                    // 0.55.
                    final long color = ColorMath.withAlpha(0.55F, entityId);

                    float drawStrokeWidth = 4.0F;
                    // Packs the offset (1, 1): x float bits go in the upper 32 bits, y in the
                    // lower.
                    long topLeft = (long)Float.floatToRawIntBits(1.0F) << 32 | ((long)Float.floatToRawIntBits(1.0F) & 0xFFFFFFFFL);
                    long drawSize = painter.size();
                    // Subtracting 2 with a 1-unit offset leaves a 1-unit margin on every side, so
                    // a 100 x 60 area draws a 98 x 58 rectangle.
                    float width = Float.intBitsToFloat((int)(drawSize >> 32)) - 2.0F;
                    float height = Float.intBitsToFloat((int)(drawSize & 0xFFFFFFFFL)) - 2.0F;
                    long rectSize = (long)Float.floatToRawIntBits(width) << 32 | ((long)Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
                    // The corner radius is 4 converted by toPx, the same for x and y.
                    float radiusX = painter.toPx(drawStrokeWidth);
                    float radiusY = painter.toPx(drawStrokeWidth);
                    long cornerRadius = (long)Float.floatToRawIntBits(radiusX) << 32 | ((long)Float.floatToRawIntBits(radiusY) & 0xFFFFFFFFL);

                    // Dashes of 12 drawn and 10 skipped, starting at phase 0.
                    DashPathEffect dashPathEffect = new DashPathEffect(new float[] {12.0f, 10.0f}, 0.0f);
                    PathEffectHolder pathEffect = new PathEffectHolder(dashPathEffect);

                    final StrokeStyle stroke = new StrokeStyle(2.0F, 0.0F, 0, 0, pathEffect, 14);
                    Painter.drawRoundedRect(painter, color, topLeft, rectSize, cornerRadius, stroke, 224);
                    unit = Unit.INSTANCE;
                    return unit;

                case 8:
                    dao = (CollectibleDao)o;
                    dao.getClass();
                    // Targets shelf_rows, not collectibles; closed in finally like the other
                    // statements.
                    final QueryCursor _stmt_4 = dao.prepare("DELETE FROM shelf_rows WHERE id = ?");
                    try {
                        _stmt_4.bindLong(1, entityId);
                        _stmt_4.step();
                        unit = Unit.INSTANCE;
                        return unit;
                    } finally {
                        _stmt_4.close();
                    }

                // Every queryType outside 0 to 8 lands here and reads a shelf_rows row, returning
                // null when it does not exist.
                default:
                    dao = (CollectibleDao)o;
                    dao.getClass();
                    final QueryCursor _stmt_5 = dao.prepare("SELECT * FROM shelf_rows WHERE id = ?");
                    try {
                        _stmt_5.bindLong(1, entityId);
                        final int _columnIndexOfId = CursorUtils.columnIndex(_stmt_5, "id");
                        final int _columnIndexOfType = CursorUtils.columnIndex(_stmt_5, "type");
                        final int _columnIndexOfTitle = CursorUtils.columnIndex(_stmt_5, "title");
                        final int _columnIndexOfPosition = CursorUtils.columnIndex(_stmt_5, "position");
                        final int _columnIndexOfCreatedAt = CursorUtils.columnIndex(_stmt_5, "createdAt");
                        final PageRecord _result;
                        if (_stmt_5.step()) {
                            final long _tmpId;
                            _tmpId = _stmt_5.getLong(_columnIndexOfId);
                            final String _tmpType;
                            _tmpType = _stmt_5.getText(_columnIndexOfType);
                            final String _tmpTitle;
                            _tmpTitle = _stmt_5.getText(_columnIndexOfTitle);
                            final double _tmpPosition;
                            _tmpPosition = _stmt_5.getDouble(_columnIndexOfPosition);
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = _stmt_5.getLong(_columnIndexOfCreatedAt);
                            _result = new PageRecord(_tmpId, _tmpType, _tmpTitle, _tmpPosition, _tmpCreatedAt);
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        _stmt_5.close();
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only tells Java's flow analysis that this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
