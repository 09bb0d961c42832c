// Stand-in for the face-recognition service (TimeCommonAPIInterface, time/data/network/TimeCommonAPIInterface.kt:
// the Face REST API v1.0 on the face host): persons in a person group, their faces, detection and
// verification. No recognition: a face id is derived from the image bytes, so a photo verifies against a
// person exactly when the same image was added to that person.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class FaceApi {
    /** Person id to the face ids added to that person. */
    static final Map<String, Set<String>> persons = new ConcurrentHashMap<>();

    private FaceApi() {}

    static void register(State state) {
        persons.clear();
        String h = State.str(state.seed, "faceApiHost");
        StandInServer.route(h, "POST", "/face/v1.0/persongroups/*", true, FaceApi::personGroup);
        StandInServer.route(h, "POST", "/face/v1.0/detect", true, FaceApi::detect);
        StandInServer.route(h, "POST", "/face/v1.0/verify", true, FaceApi::verify);
    }

    private static String faceId(byte[] image) { return UUID.nameUUIDFromBytes(image).toString(); }

    /** .../persons: doCreatePersonAccount → {personId}; .../persons/{id}/persistedFaces: doAddFaceToPerson → {persistedFaceId}. */
    private static void personGroup(StandInServer.Call c) throws IOException {
        String[] p = c.ex.getRequestURI().getPath().split("/");
        JsonObject d = new JsonObject();
        if (p[p.length - 1].equals("persons")) {
            String id = UUID.randomUUID().toString();
            persons.put(id, ConcurrentHashMap.newKeySet());
            d.addProperty("personId", id);
        } else if (p[p.length - 1].equals("persistedFaces") && persons.containsKey(p[p.length - 2])) {
            String face = faceId(c.ex.getRequestBody().readAllBytes());
            persons.get(p[p.length - 2]).add(face);
            d.addProperty("persistedFaceId", face);
        } else {
            c.error(404, "Person not found");
            return;
        }
        c.send(200, d);
    }

    /** doAddFace (detect): one face whose id stands for the image. */
    private static void detect(StandInServer.Call c) throws IOException {
        JsonObject rect = new JsonObject(), f = new JsonObject();
        for (String k : new String[] {"top", "left", "width", "height"}) rect.addProperty(k, k.length() > 4 ? 200 : 100);
        f.addProperty("faceId", faceId(c.ex.getRequestBody().readAllBytes()));
        f.add("faceRectangle", rect);
        f.addProperty("recognitionModel", "recognition_02");
        JsonArray a = new JsonArray();
        a.add(f);
        c.send(200, a);
    }

    /** doVerifyPersonFace: identical when the face was added to the person. */
    private static void verify(StandInServer.Call c) throws IOException {
        JsonObject b = c.json(), d = new JsonObject();
        boolean same = persons.getOrDefault(State.str(b, "personId"), Set.of()).contains(State.str(b, "faceId"));
        d.addProperty("isIdentical", same);
        d.addProperty("confidence", same ? 0.95 : 0.05);
        c.send(200, d);
    }
}
