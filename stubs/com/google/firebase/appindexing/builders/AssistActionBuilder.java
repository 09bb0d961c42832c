// Stand-in for com.google.firebase.appindexing.builders.AssistActionBuilder of firebase-appindexing (not served).
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

public final class AssistActionBuilder {
    private String actionToken, actionStatus;

    public AssistActionBuilder setActionToken(String actionToken) {
        this.actionToken = actionToken;
        return this;
    }

    public AssistActionBuilder setActionStatus(String actionStatus) {
        this.actionStatus = actionStatus;
        return this;
    }

    /**
     * No check here; library's build() throws if either is unset.
     */
    public Action build() {
        return new Action(actionToken, actionStatus);
    }
}
