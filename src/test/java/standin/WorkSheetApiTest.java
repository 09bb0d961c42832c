package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.JsonArray;
import java.io.IOException;
import java.time.LocalDate;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Work time items of a day: saved items are listed; submitted ones can no longer be deleted. */
public class WorkSheetApiTest {
    @BeforeClass public static void start() { StandInServer.start(); }
    @AfterClass public static void stop() { StandInServer.stop(); }

    @Test
    public void savedItemsAreListedAndSubmittedOnesStay() throws IOException {
        Http nimal = Http.as("nimal");
        String day = LocalDate.now().toString();
        int id = nimal.post("/worktimesheet", "{\"itemId\":0,\"date\":\"" + day + "\",\"categoryId\":2,\"description\":\"Sprint review\",\"hoursSpent\":\"1.5\",\"requestStatus\":\"P\"}")
                .getAsJsonObject().get("itemId").getAsInt();
        JsonArray items = nimal.get("/worktimesheet?date=" + day).getAsJsonArray();
        assertEquals("Meetings", items.get(0).getAsJsonObject().get("categoryName").getAsString());
        nimal.post("/worktimesheet/submit?date=" + day, null);
        assertEquals("C", nimal.get("/worktimesheet?date=" + day).getAsJsonArray().get(0).getAsJsonObject().get("requestStatus").getAsString());
        assertThrows(IOException.class, () -> nimal.call("DELETE", "/worktimesheet/delete/" + id, null, Map.of()));
    }
}
