/*
 * Adds a single int-based fusion negotiation method to the marker.
 */
package app.fusion;

public interface FusionTarget<T> extends FusionMarker<T> 
{
	int requestFusion(int fusionCode);
}
