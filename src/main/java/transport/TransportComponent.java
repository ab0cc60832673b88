/*
 * Empty interface with no methods; TransportRuntime implements it.
 */
package transport;

public interface TransportComponent {

}
