/*
 * Lists the states an application can be in, each mapped to the short XML value shown, and
 * converts a state to the library state with the same constant name.
 */
package oracle.cloud.paas.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlRootElement(name = "ApplicationState", namespace = Constants.NAMESPACE)
@XmlType(name = "ApplicationStateType", namespace = Constants.NAMESPACE)
public enum ApplicationState {
  @XmlEnumValue("Active") STATE_ACTIVE,
  @XmlEnumValue("Admin") STATE_ADMIN,
  @XmlEnumValue("Failed") STATE_FAILED,
  @XmlEnumValue("New") STATE_NEW,
  @XmlEnumValue("Prepared") STATE_PREPARED,
  @XmlEnumValue("Retired") STATE_RETIRED,
  @XmlEnumValue("UpdatePending") STATE_UPDATE_PENDING;
  
  /**
   * Uses only its argument, not the constant it is called on; null gives
   * LibraryState.STATE_FAILED, and any other state is looked up as the LibraryState with the
   * identical constant name.
   */
  public LibraryState toLibraryState (ApplicationState appState) {
    if(appState == null) {
      return LibraryState.STATE_FAILED;
    }
    LibraryState libState = LibraryState.valueOf(appState.name());
    if(libState != null) {
      return LibraryState.valueOf(appState.name());
    }
    return LibraryState.STATE_FAILED;
  }
}
