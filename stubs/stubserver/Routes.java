/* Part of the stand-in for the app's backend server (see StubServer): one area's endpoints. */
package stubserver;

public interface Routes {
    void register(StubServer s);
}
