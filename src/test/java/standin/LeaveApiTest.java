package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Applying for leave: the balance shows it pending, the manager's things to do list it, approving uses the days. */
public class LeaveApiTest {
    @BeforeClass public static void start() { StandInServer.start(); }
    @AfterClass public static void stop() { StandInServer.stop(); }

    private static JsonObject casual(Http h, int year) throws IOException {
        for (JsonElement e : h.get("/leave/allocations?leaveYear=" + year).getAsJsonArray()) if (e.getAsJsonObject().get("leaveTypeCode").getAsInt() == 2) return e.getAsJsonObject();
        throw new AssertionError("no casual leave");
    }

    private static JsonObject form(LocalDate from, LocalDate to, double days) {
        JsonObject f = new JsonObject();
        f.addProperty("LeaveYear", from.getYear());
        f.addProperty("LeaveTypeCode", 2);
        f.addProperty("LeaveTypeName", "Casual Leave");
        f.addProperty("StartDate", from + "T00:00:00");
        f.addProperty("EndDate", to + "T00:00:00");
        f.addProperty("NoOfDays", days);
        f.addProperty("ObjectId", 20);
        return f;
    }

    private static boolean valid(Http h, JsonObject form) throws IOException {
        String b64 = Base64.getEncoder().encodeToString(form.toString().getBytes(StandardCharsets.UTF_8));
        return h.call("GET", "/form/validate?moduleId=2&objectId=20&modelType=0&actionType=1", null, Map.of("formData", b64)).getAsJsonObject().get("success").getAsBoolean();
    }

    @Test
    public void leaveWaitsForTheManagerAndApprovalUsesTheDays() throws IOException {
        Http nimal = Http.as("nimal"), dilani = Http.as("dilani");
        LocalDate mon = LocalDate.now().plusWeeks(1).with(DayOfWeek.MONDAY);
        int year = mon.getYear();
        double days = nimal.get("/leave/noofdays?LeaveTypeCode=2&LeaveReasonCode=21&StartDate=" + mon + "&EndDate=" + mon.plusDays(6)
                + "&StartingHalfDay=false&EndingHalfDay=false&StartingSecondHalf=false").getAsJsonObject().get("noOfDays").getAsDouble();
        assertEquals(5.0, days, 0); // Monday to Sunday: five working days
        JsonObject form = form(mon, mon.plusDays(2), 3);
        assertTrue(valid(nimal, form));
        JsonObject submit = new JsonObject();
        submit.addProperty("moduleId", 2);
        submit.addProperty("objectId", 20);
        submit.addProperty("requestForm", form.toString());
        submit.addProperty("workflowId", 120);
        submit.addProperty("approverCode", 1002);
        int id = nimal.post("/workflow/request", submit).getAsJsonObject().get("requestId").getAsInt();
        assertEquals(3.0, casual(nimal, year).get("pending").getAsDouble(), 0);

        JsonObject group = dilani.get("/thingstodo?batch=1&batchSize=10").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(20, group.get("objectId").getAsInt());
        assertEquals(id, group.getAsJsonArray("requestItems").get(0).getAsJsonObject().get("requestId").getAsInt());
        JsonObject approve = new JsonObject();
        approve.addProperty("action", "approve");
        approve.addProperty("approval", "C");
        approve.addProperty("requestId", id);
        approve.addProperty("reqDetailId", id);
        approve.addProperty("remarks", "Enjoy");
        dilani.post("/workflow/approve", approve);

        JsonObject after = casual(nimal, year);
        assertEquals(3.0, after.get("used").getAsDouble(), 0);
        assertEquals(0.0, after.get("pending").getAsDouble(), 0);
        assertTrue(dilani.get("/thingstodo?batch=1&batchSize=10").getAsJsonArray().isEmpty());
        assertFalse(valid(nimal, form(mon.plusWeeks(1), mon.plusWeeks(1).plusDays(4), 5))); // 7 allocated - 3 used = 4 left
        String today = LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")); // as the request status screen sends it
        JsonObject row = nimal.get("/workflow/requeststatus?fromDate=" + today + "&toDate=" + today + "&moduleId=2&objectId=20&status=A")
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("A", row.get("requestStatus").getAsString());
    }
}
