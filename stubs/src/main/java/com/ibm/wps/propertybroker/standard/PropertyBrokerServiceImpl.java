/*
 * Stand-in for the portal server's property broker service (the portal server is a host program
 * that cannot be had): makes properties and their values.
 */
package com.ibm.wps.propertybroker.standard;

import com.ibm.portal.propertybroker.property.Direction;
import com.ibm.portal.propertybroker.property.Property;
import com.ibm.portal.propertybroker.property.PropertyController;
import com.ibm.portal.propertybroker.property.PropertyValue;
import com.ibm.portal.propertybroker.service.PropertyBrokerServiceException;
import com.ibm.portal.propertybroker.service.PropertyBrokerService;
import com.ibm.portal.propertybroker.service.PropertyBrokerServiceExtended;
import com.ibm.portal.propertybroker.service.PropertyFactory;

import java.io.Serializable;

import javax.portlet.PortletRequest;

/**
 * One shared instance makes properties as plain holders of a name and direction, each reporting
 * String as its class and null namespace and type; a value is refused only when its property has
 * no name.
 */
public class PropertyBrokerServiceImpl implements PropertyBrokerServiceExtended, PropertyBrokerService, PropertyFactory {

    public static final PropertyBrokerServiceImpl INSTANCE = new PropertyBrokerServiceImpl();

    public PropertyController createProperty(PortletRequest request) {
        return new PropertyImpl();
    }

    public PropertyValue createPropertyValue(PortletRequest request, final PropertyController property,
            final Object value) throws PropertyBrokerServiceException {
        if (property.getName() == null) {
            throw new PropertyBrokerServiceException("Property without a name");
        }
        return new PropertyValue() {
            public Property getProperty() {
                return property;
            }

            public Object getValue() {
                return value;
            }
        };
    }

    private static final class PropertyImpl implements PropertyController, Serializable {

        private String name;
        private Direction direction;

        public void setName(String name) {
            this.name = name;
        }

        public void setDirection(Direction direction) {
            this.direction = direction;
        }

        public String getName() {
            return name;
        }

        public Direction getDirection() {
            return direction;
        }

        public String getClassname() {
            return String.class.getName();
        }

        public String getNamespace() {
            return null;
        }

        public String getType() {
            return null;
        }
    }
}
