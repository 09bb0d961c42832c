package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** An approved shift change gives the employee the new shift on those days. */
public class TimeSheetApiTest {
    @BeforeClass public static void start() { StandInServer.start(); }
    @AfterClass public static void stop() { StandInServer.stop(); }

    @Test
    public void approvedShiftChangeChangesTheShift() throws IOException {
        Http nimal = Http.as("nimal"), dilani = Http.as("dilani");
        LocalDate mon = LocalDate.now().plusWeeks(1).with(DayOfWeek.MONDAY);
        assertEquals(1, nimal.get("/shift/shiftbydate?date=" + mon).getAsJsonObject().get("currentShiftCode").getAsInt());
        JsonObject form = new JsonObject();
        form.addProperty("FromDate", mon + "T00:00:00");
        form.addProperty("ToDate", mon.plusDays(4) + "T00:00:00");
        form.addProperty("CurrentShiftCode", 1);
        form.addProperty("NewShiftCode", 3);
        JsonObject submit = new JsonObject();
        submit.addProperty("moduleId", 2);
        submit.addProperty("objectId", 24);
        submit.addProperty("requestForm", form.toString());
        int id = nimal.post("/workflow/request", submit).getAsJsonObject().get("requestId").getAsInt();
        assertFalse(nimal.get("/shift/eligibility?shiftCode=2&fromDate=" + mon + "&toDate=" + mon).getAsJsonObject().get("success").getAsBoolean()); // one is pending
        JsonObject approve = new JsonObject();
        approve.addProperty("approval", "C");
        approve.addProperty("requestId", id);
        dilani.post("/workflow/approve", approve);
        assertEquals(3, nimal.get("/shift/shiftbydate?date=" + mon.plusDays(2)).getAsJsonObject().get("currentShiftCode").getAsInt());
        assertEquals(1, nimal.get("/shift/shiftbydate?date=" + mon.plusDays(7)).getAsJsonObject().get("currentShiftCode").getAsInt());
    }
}
