package app.table;

/**
 * Adds no members; its implicit constructor runs Table's no-argument constructor.
 */
public final class VectorTable extends Table {
}
