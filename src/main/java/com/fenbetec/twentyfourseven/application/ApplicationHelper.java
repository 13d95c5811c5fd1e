package com.fenbetec.twentyfourseven.application;

/**
 * Static access to the single GlobalApplication instance, set once in GlobalApplication.onCreate.
 */
public class ApplicationHelper {

    private static GlobalApplication application;

    private ApplicationHelper() {
    }

    static void setApplication(GlobalApplication globalApplication) {
        application = globalApplication;
    }

    public static GlobalApplication application() {
        return application;
    }
}
