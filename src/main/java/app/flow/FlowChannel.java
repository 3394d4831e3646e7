/*
 * Both a raw Flow and a raw FlowCollector, with close added.
 */
package app.flow;

public interface FlowChannel<T> extends Flow, FlowCollector {
    void close();
}
