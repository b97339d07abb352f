package com.huyanh.base.standin;

/**
 * Stand-in for the billing service, which is not rebuilt here: nothing can be bought, so it
 * answers unpaid. Only a test's own call to setPaidForTest makes it answer paid.
 */
public final class Billing {
    private static boolean paid = false;

    private Billing() {
    }

    public static boolean isPaid() {
        return paid;
    }

    /**
     * Asks for the premium purchase; true when it is bought.
     */
    public static boolean buy() {
        return paid;
    }

    public static void setPaidForTest(boolean value) {
        paid = value;
    }
}
