// Stand-in for com.google.firebase.appindexing.Action of firebase-appindexing (not served): the action built for the Assistant.
package com.google.firebase.appindexing;

public final class Action {
    public final String actionToken, actionStatus;

    public Action(String actionToken, String actionStatus) {
        this.actionToken = actionToken;
        this.actionStatus = actionStatus;
    }
}
