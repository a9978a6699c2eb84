/*
 * Adds no members; its implicit constructor runs Table's no-argument constructor.
 */
package app.table;

public final class StructTable extends Table {
}
