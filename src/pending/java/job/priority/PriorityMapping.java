/*
 * Two-way mapping between three JobPriority constants and the integers 0, 1 and 2, built once in
 * the static initializer; toValue and fromValue each throw for anything outside it.
 */
package job.priority;

import app.handlers.JsonTextHelper;

import android.util.SparseArray;

import java.util.HashMap;

import scheduling.JobPriority;

public final class PriorityMapping {
    public static final SparseArray<JobPriority> valueToPriority;
    public static final HashMap<JobPriority, Integer> priorityToValue = new HashMap<>();

    static {
        HashMap<JobPriority, Integer> hashMap = priorityToValue;
        hashMap.put(JobPriority.DEFAULT, 0);
        hashMap.put(JobPriority.VERY_LOW, 1);
        hashMap.put(JobPriority.HIGHEST, 2);
        valueToPriority = new SparseArray<>();
        // HashMap order is not sorted, and SparseArray.append falls back to an ordinary insert
        // when a key is not larger than those already present, so every pair lands correctly.
        for (JobPriority priority : hashMap.keySet()) {
            valueToPriority.append(hashMap.get(priority).intValue(), priority);
        }
    }

    public static int toValue(JobPriority priority) {
        Integer num = priorityToValue.get(priority);
        if (num != null) {
            return num.intValue();
        }
        // Only a priority outside the three mapped constants, or null, reaches this.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static JobPriority fromValue(int value) {
        JobPriority priority = valueToPriority.get(value);
        if (priority == null) {
            // For example, 3 or -1 has no entry and throws IllegalArgumentException.
            throw new IllegalArgumentException(JsonTextHelper.appendIndex(value, "Unknown Priority for value "));
        }
        return priority;
    }
}
