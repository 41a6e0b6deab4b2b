/*
 * Contract for a fragment that takes part in back handling: returning true stops the host's
 * default back behaviour.
 */
package com.tortevex.common.ui;

public interface BackPressHandler {

    boolean handleBackPress();

}
