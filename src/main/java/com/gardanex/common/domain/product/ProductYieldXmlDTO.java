/*
 * Binds one yields element that wraps a single yield child; ProductXmlDTO collects one of these
 * per yields element.
 */
package com.gardanex.common.domain.product;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "yields")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProductYieldXmlDTO {

    /**
     * Holds the text of the inner yield element, not the outer yields element's own text.
     */
    @XmlElement(name = "yield")
    private String yield;

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    @Override
    public String toString() {
        return "ProductYieldXmlDTO{" +
                "yield='" + yield + '\'' +
                '}';
    }
}
