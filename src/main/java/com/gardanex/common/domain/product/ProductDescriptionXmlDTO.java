package com.gardanex.common.domain.product;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Binds one descriptions element; only its description child is read, as a plain string.
 */
@XmlRootElement(name = "descriptions")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProductDescriptionXmlDTO {

    /**
     * 描述
     */
    @XmlElement(name = "description")
    private String description;

    /**
     * Null when descriptions has no description child. Nested markup is not kept as structure.
     */
    public String getDescription() {
        return description;
    }
}
