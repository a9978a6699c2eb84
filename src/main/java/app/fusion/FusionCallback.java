/*
 * Joins fusion negotiation with the adapter contract and adds no members.
 */
package app.fusion;

import contract.AdapterContract;

public interface FusionCallback<T> extends FusionTarget<T>, AdapterContract
{
}
