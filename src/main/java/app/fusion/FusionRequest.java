/*
 * Joins fusion negotiation with the FusionSource type and adds no members.
 */
package app.fusion;

import source.FusionSource;

public interface FusionRequest<T> extends FusionTarget<T>, FusionSource
{
}
