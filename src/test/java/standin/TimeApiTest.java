package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.LocalDate;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Clocking in and out shows in the day's status, the timesheet and post overtime; the face service verifies an enrolled face. */
public class TimeApiTest {
    @BeforeClass public static void start() { StandInServer.start(); }
    @AfterClass public static void stop() { StandInServer.stop(); }

    private static JsonObject log(String at, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("logDateTime", at);
        o.addProperty("inOutType", type);
        o.addProperty("shiftCode", 1);
        return o;
    }

    @Test
    public void clockingsShowInTheTimesheet() throws IOException {
        Http nimal = Http.as("nimal");
        LocalDate today = LocalDate.now();
        nimal.post("/timelogs/save", log(today + "T08:00:00", "IN"));
        nimal.post("/timelogs/save", log(today + "T18:30:00", "OUT"));
        JsonObject status = nimal.get("/timelogs/inoutstatus?employeeCode=1001&date=" + today + "&timeLogOnly=true&checkInOut=true").getAsJsonObject();
        assertTrue(status.get("isCheckInExists").getAsBoolean() && status.get("isCheckOutExists").getAsBoolean());
        JsonArray month = nimal.get("/timelogs/history?year=" + today.getYear() + "&month=" + today.getMonthValue()).getAsJsonArray();
        assertEquals(today + "T08:00:00", month.get(month.size() - 1).getAsJsonObject().getAsJsonObject("fitstInOut").get("inTime").getAsString());
        JsonArray ot = nimal.get("/postot?year=" + today.getYear() + "&month=" + today.getMonthValue()).getAsJsonArray();
        assertEquals("1:30", ot.get(ot.size() - 1).getAsJsonObject().get("totalOvertime").getAsString()); // 10:30 worked, 9:00 shift
    }

    @Test
    public void faceVerifiesOnlyTheEnrolledImage() throws IOException {
        Http nimal = Http.as("nimal");
        String face = "https://face-api.example/face/v1.0";
        String person = nimal.post(face + "/persongroups/acme/persons", "{\"name\":\"1001\"}").getAsJsonObject().get("personId").getAsString();
        nimal.call("POST", face + "/persongroups/acme/persons/" + person + "/persistedFaces?detectionModel=detection_02", "photo-A".getBytes(), Map.of());
        for (String photo : new String[] {"photo-A", "photo-B"}) {
            String faceId = nimal.call("POST", face + "/detect?returnFaceId=true", photo.getBytes(), Map.of()).getAsJsonArray().get(0).getAsJsonObject().get("faceId").getAsString();
            boolean same = nimal.post(face + "/verify", "{\"faceId\":\"" + faceId + "\",\"personId\":\"" + person + "\",\"personGroupId\":\"acme\"}").getAsJsonObject().get("isIdentical").getAsBoolean();
            assertEquals(photo.equals("photo-A"), same);
        }
        nimal.post("/timelogs/faceauth", "{\"personId\":\"" + person + "\"}");
        assertEquals(person, StandInServer.state().employee(1001).get("faceAuthorization").getAsString());
        assertFalse(person.isEmpty());
    }
}
