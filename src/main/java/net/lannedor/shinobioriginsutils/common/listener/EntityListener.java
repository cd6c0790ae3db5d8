package net.lannedor.shinobioriginsutils.common.listener;

/**
 * Declares a listener class that holds no fields or handlers.
 */
public class EntityListener {

}
