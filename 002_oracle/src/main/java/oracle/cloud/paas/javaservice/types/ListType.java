package oracle.cloud.paas.javaservice.types;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ListType complex type: the content of the "list" element, a sequence of "item"
 * elements.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD )
@XmlType(name = "ListType", propOrder = { "item" })
public class ListType {

    // Stays null when no item element is read, since nothing here creates the list.
    protected List<String> item;
}
