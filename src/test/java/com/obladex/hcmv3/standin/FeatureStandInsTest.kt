package com.obladex.hcmv3.standin

import java.time.LocalDate
import java.time.YearMonth
import java.util.Base64
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import standin.StandInServer

/** One check per stand-in handler of part srvB: each answer is computed from the seed and what earlier calls stored. */
class FeatureStandInsTest {
    companion object {
        lateinit var nimal: StandInClient
        lateinit var dilani: StandInClient
        @BeforeClass @JvmStatic fun start() { StandInServer.stop(); nimal = StandInClient("nimal"); dilani = StandInClient("dilani") }
        @AfterClass @JvmStatic fun stop() = StandInServer.stop()
    }

    @Test
    fun claimItemUsesTheBudgetAndSubmittingSendsItToTheManager() {
        val doc = """[{"ReimbursementDocumentId":1,"DocumentId":1,"DocumentName":"bill.jpg","DocumentType":"jpg","RequestedDocument":"Medical bill"}]"""
        val item = """{"reimbursementId":1,"amount":30000,"exchangeRate":1,"currencyCode":1,"receiptDate":"2026-01-05","attachedDocument":${com.google.gson.JsonPrimitive(doc)}}"""
        assertEquals(200, nimal.call("POST", "/reimbursement", item).first)
        assertEquals(400, nimal.call("POST", "/reimbursement", item.replace("30000", "80000")).first) // over the 100000 budget
        assertEquals(30000.0, nimal.get("/reimbursement/requestform?reimbursementId=1&reimbursementPeriodId=1&reimbursementOtherId=0").asJsonObject["allocation"].asJsonObject["usedAmount"].asDouble, 0.0)
        assertEquals(200, nimal.call("GET", "/reimbursement/documentexists?reimbursementId=1").first)
        val travel = nimal.call("POST", "/reimbursement/travel", """{"TravelRequestId":0,"RequestId":0,"RegionType":"dom","RegionId":1,"CurrencyCode":1}""").second.asInt
        nimal.call("POST", "/reimbursement/travel/destination", """{"travelFrom":"Colombo","travelTo":"Kandy","departure":{"date":"2026-02-01T00:00:00"},"arrival":{"date":"2026-02-03T00:00:00"}}""")
        val prev = nimal.get("/reimbursement/travel/requestform").asJsonObject
        assertEquals(travel, prev["travelRequestId"].asInt)
        assertEquals(15000.0, prev["previousRequests"].asJsonObject["destinations"].asJsonArray[0].asJsonObject["totalAmount"].asDouble, 0.0) // 3 days x 5000
        val form = Base64.getEncoder().encodeToString("""{"ModuleId":14,"ObjectId":192}""".toByteArray())
        assertTrue(nimal.call("GET", "/form/validate?moduleId=14&objectId=192&modelType=0&actionType=1", headers = mapOf("formData" to form)).second.asJsonObject["success"].asBoolean)
        val level = nimal.get("/workflow/approver?workflowId=1&levelId=1").asJsonArray[0].asJsonObject
        assertEquals(1002, level["approvers"].asJsonArray[0].asJsonObject["employeeCode"].asInt)
        nimal.call("POST", "/workflow/request", """{"moduleId":14,"objectId":192,"workflowId":1,"requestId":0,"approverCode":1002,"requestForm":"{}"}""")
        assertEquals(0, nimal.get("/reimbursement?reimbursementId=1&isMultiple=false").asJsonArray.size())
        assertTrue(StandInServer.state().requests.any { it["approverCode"].asInt == 1002 && it["objectId"].asInt == 192 && it["status"].asString == "pending" })
    }

    @Test
    fun teamIsTheManagersReports() {
        assertEquals(listOf("1001", "1003"), dilani.get("/team/members").asJsonArray.map { it.asJsonObject["employeeId"].asString })
        assertEquals(0, nimal.get("/team/members").asJsonArray.size())
        assertEquals(404, nimal.call("GET", "/team/members/1003").first)
        val day = java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy").format(LocalDate.now().minusDays(1))
        val att = dilani.get("/Team/attendance?date=$day").asJsonArray.map { it.asJsonObject }
        assertEquals("08:52", att[0]["inTime"].asString)
        assertTrue(att[1]["isLeave"].asBoolean && att[1]["leaveDay"].asJsonObject["fullDay"].asBoolean)
    }

    @Test
    fun directoryFilters() {
        assertEquals(listOf("Ashan Silva"), nimal.get("/staff/directory?searchText=sil&locationCode=0&jobCategoryCode=0&level1Code=0&level2Code=0&level3Code=0&skipCount=0&takeCount=10")
            .asJsonObject["staffDirectory"].asJsonArray.map { it.asJsonObject["employeeName"].asString })
        assertEquals(2, nimal.get("/staff/directory?searchText=&locationCode=1&jobCategoryCode=0&level1Code=0&level2Code=3&level3Code=0&skipCount=0&takeCount=10")
            .asJsonObject["staffDirectory"].asJsonArray.size())
    }

    @Test
    fun attendingAnOngoingTraining() {
        val year = LocalDate.now().minusDays(1).year
        nimal.call("POST", "/training/attend/online?trainingBatchId=21&attend=true")
        val ongoing = nimal.get("/training/summary?year=$year").asJsonObject["ongoingTraining"].asJsonArray.map { it.asJsonObject }
        assertTrue(ongoing.single { it["trainingBatchId"].asInt == 21 }["attend"].asBoolean)
        assertEquals(400, nimal.call("POST", "/training/attend/online?trainingBatchId=31&attend=true").first) // not running today
    }

    @Test
    fun savedRequisitionTakesItsPosition() {
        val code = nimal.call("POST", "/requisitionrequest", """{"RecruitmentRequisitionCode":0,"DesignationCode":1,"Vacancies":2,"PositionIds":"1","TagList":"1"}""").second.asInt
        assertEquals(400, nimal.call("GET", "/requisitionrequest/rrfpositionsvalidation?positionIds=1").first)
        assertEquals(listOf(2), nimal.get("/common/positionstructures?isAllPosition=false&searchText=").asJsonArray.map { it.asJsonObject["positionId"].asInt })
        val rrf = nimal.get("/requisitionrequest?recruitmentRequisitionCode=$code").asJsonObject["recruitmentRequisition"].asJsonObject
        assertEquals("Kotlin", rrf["tags"].asJsonArray[0].asJsonObject["tagName"].asString)
        assertEquals(2, nimal.call("PUT", "/requisitionrequest/manpowerbudget", """{"designationCode":1}""").second.asJsonObject["budgetd"].asInt)
        val form = com.google.gson.JsonPrimitive("""{"RecruitmentRequisitionCode":$code,"ModuleId":11,"ObjectId":147}""")
        nimal.call("POST", "/workflow/request", """{"moduleId":11,"objectId":147,"workflowId":4,"requestId":0,"approverCode":1002,"requestForm":$form}""")
        assertEquals("P", nimal.get("/requisitionrequest?recruitmentRequisitionCode=$code").asJsonObject["recruitmentRequisition"].asJsonObject["approvalStatus"].asString)
        assertEquals(400, nimal.call("DELETE", "/requisitionrequest?rrfCode=$code").first)
    }

    @Test
    fun progressAndFeedbackOnAGoal() {
        nimal.call("PUT", "/goalassessment/goalprogress", """{"goalId":2,"employeeScore":100}""")
        assertEquals(1, dilani.get("/goalassessment/goals?employeeId=1001").asJsonObject["completedGoalsCount"].asInt)
        assertEquals(403, nimal.call("GET", "/goalassessment/goals?employeeId=1003").first)
        val id = dilani.call("POST", "/goalassessment/feedback", """{"feedbackId":0,"feedbackText":"Well done","refGoalId":2,"replyFeedbackId":0,"refType":"goal"}""").second.asInt
        assertEquals("Dilani Fernando", nimal.get("/goalassessment/feedbacks?goalId=2").asJsonArray.single { it.asJsonObject["feedbackId"].asInt == id }.asJsonObject["createdByName"].asString)
    }

    @Test
    fun payslipLinesAndPdf() {
        val last = YearMonth.now().minusMonths(1)
        val lines = nimal.get("/payslip/me?year=${last.year}&month=${last.monthValue}").asJsonArray
        assertEquals(4, lines.size())
        val id = nimal.get("/PaySlip/month?year=${last.year}&month=${last.monthValue}&slipType=M").asJsonObject["payslipId"].asString
        val pdf = String(Base64.getDecoder().decode(nimal.get("/PaySlip/view?payslipId=$id").asJsonObject["fileContent"].asString), Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF-") && pdf.contains("Net pay: 232500.00"))
        val before = last.minusMonths(1)
        assertTrue(!nimal.get("/PaySlip/HoldEmployees?slipType=M&payPeriodYear=${before.year}&payPeriodMonth=${before.monthValue}").asJsonObject["success"].asBoolean) // on hold
    }

    @Test
    fun readingAndConsentingToNotices() {
        val unread = { c: StandInClient -> c.get("/Common/NotificationCount/filter?objectIds=").asJsonObject["noticeBoardCount"].asInt }
        val before = unread(nimal)
        nimal.call("POST", "/noticeboard/read", """{"noticeDocumentId":1}""")
        nimal.call("PUT", "/noticeboard/attachment/consent/502")
        assertEquals(before - 2, unread(nimal))
        assertTrue(nimal.get("/noticeboard/attachment/consent/502").asJsonObject["accepted"].asBoolean)
        assertTrue(String(Base64.getDecoder().decode(nimal.get("/noticeboard/attachment/501").asJsonObject["fileContent"].asString)).startsWith("%PDF-"))
    }

    @Test
    fun myAppsByRole() {
        assertEquals(1, nimal.get("/externalapps").asJsonArray.size())
        assertEquals(2, dilani.get("/externalapps").asJsonArray.size())
    }

    @Test
    fun postLikeCommentAndDelete() {
        val id = nimal.call("POST", "/activityfeed", """{"activityType":"post","objectText":"Hello team","visibility":"pub"}""").second.asJsonObject["activityId"].asInt
        dilani.call("POST", "/activityfeed/like", "$id")
        dilani.call("POST", "/activityfeed/comment", """{"activityId":$id,"message":"Hi!","visibility":"pub"}""")
        val mine = nimal.get("/activityfeed/list?date=${LocalDate.now()}").asJsonObject["activities"].asJsonArray.map { it.asJsonObject }.single { it["activityId"].asInt == id }
        assertEquals(1, mine["likes"].asJsonArray.size())
        assertEquals("Dilani Fernando", mine["comments"].asJsonArray[0].asJsonObject["commentByName"].asString)
        assertEquals(403, dilani.call("DELETE", "/activityfeed/$id").first)
        assertEquals(200, nimal.call("DELETE", "/activityfeed/$id").first)
    }
}
