/*
 * Stand-in for the app's API server: one domain of operations (see ApiStubServer for how to add one).
 */
package apistub;

public interface Operations {
    /** Registers this domain's handlers with server.on("Module.method", handler). */
    void register(ApiStubServer server);
}
