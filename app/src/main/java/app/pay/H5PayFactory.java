/*
 * Factory whose create call returns a fresh H5Pay handler each time and needs no arguments.
 */
package app.pay;

import app.cache.HandlerFactory;
import app.cache.ResponseHandler;

public final class H5PayFactory implements HandlerFactory {
    @Override // app.cache.HandlerFactory
    public final ResponseHandler create() {
        return new H5Pay();
    }
}
