/*
 * Calls the listener at once, on the caller's thread, with a random UUID.
 */
package push;

import java.util.UUID;

/**
 * Stand-in for the push-messaging service: it hands each app that registers a device token it
 * makes.
 */
public class PushService {

    public interface TokenListener {
        void onToken(String token);
    }

    public static void register(TokenListener listener) {
        listener.onToken(UUID.randomUUID().toString());
    }
}
