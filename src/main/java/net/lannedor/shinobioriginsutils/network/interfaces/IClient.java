/*
 * Marks client-side ISide implementations without adding any methods.
 */
package net.lannedor.shinobioriginsutils.network.interfaces;

public interface IClient extends ISide {

}
