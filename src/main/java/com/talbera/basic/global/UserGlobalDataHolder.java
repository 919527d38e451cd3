/*
 * Holds one mutable value for the whole process behind the single instance that instance() hands
 * out.
 */
package com.talbera.basic.global;

/**
 * Process-wide values of the signed-in user.
 */
public class UserGlobalDataHolder {
    /** The customer-service badge: "1" when there is nothing unread. */
    private String customerBadge = "1";

    public static UserGlobalDataHolder instance() {
        return InstanceHolder.instance;
    }

    public String getCustomerBadge() {
        return customerBadge;
    }

    public void setCustomerBadge(String customerBadge) {
        this.customerBadge = customerBadge;
    }

    /**
     * The JVM initializes this nested class on the first call to instance(), and that creates the
     * instance. The private constructor keeps it the only one.
     */
    private static class InstanceHolder {
        private static final UserGlobalDataHolder instance = new UserGlobalDataHolder();
    }

    private UserGlobalDataHolder() {
    }
}
