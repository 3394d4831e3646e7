package app.flow;

/**
 * Both a flow and a collector, ended by close.
 */
public abstract interface FlowChannel<T> extends Flow, FlowCollector {
    public abstract void close();
}
