package backend;

import static backend.StubBackend.o;

import backend.StubBackend.Req;
import backend.StubBackend.Resp;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for Facebook's Graph host (graph.facebook.com, a sign-in service that is not rebuilt):
 * only the "me" answer the app's Facebook login asks for after the SDK hands it an access token.
 * The id, name and email are made from that token, so one token always stands for one person.
 */
final class FacebookApi {
    void routes(StubBackend b) {
        b.on("GET|POST", "(v\\d+\\.\\d+/)?me", this::me);
    }

    private Object me(Req r) {
        String token = r.any("access_token");
        if (!r.host.equals("graph.facebook.com") || token.isEmpty()) {
            String body = "{\"error\":{\"message\":\"An active access token must be used\",\"type\":\"OAuthException\",\"code\":2500}}";
            return new Resp(400, "application/json", body.getBytes(StandardCharsets.UTF_8));
        }
        return identity(token);
    }

    /** The person a token stands for (the login route gives a new member this name and email). */
    static JsonObject identity(String token) {
        String id = String.valueOf(UUID.nameUUIDFromBytes(token.getBytes(StandardCharsets.UTF_8))
                .getMostSignificantBits() & Long.MAX_VALUE);
        return o("id", id, "name", "Facebook User " + id.substring(0, 4), "email", id + "@facebook.example");
    }
}
