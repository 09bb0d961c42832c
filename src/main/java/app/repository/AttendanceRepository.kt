package app.repository

import app.network.SafeApiRequest
import com.obladex.hcmv3.learning.data.network.LearningAPIInterface

/**
 * Training programs and their attendance over the learning API; every call runs inside apiRequest.
 */
class AttendanceRepository(private val api: LearningAPIInterface) : SafeApiRequest() {

    suspend fun getTrainingProgram(year: Int) = apiRequest { api.doGetTrainingPrograms(year) }

    /**
     * Callers pass the batch first; the API takes the header first.
     */
    suspend fun notify(trainingBatchId: Int, trainingHeaderId: Int, notified: Boolean) =
        apiRequest { api.doTrainingNotify(trainingHeaderId, trainingBatchId, notified) }

    suspend fun markAttendOnsite(trainingBatchId: Int) = apiRequest { api.doAttendOnsite(trainingBatchId, true) }

    suspend fun attendOnline(trainingBatchId: Int) = apiRequest { api.doAttendOnline(trainingBatchId, true) }
}
