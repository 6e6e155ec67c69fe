package com.gardanex.common.domain.product;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Binds one sourceIDs element of a product.
 */
@XmlRootElement(name = "sourceIDs")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProductSourceIdXmlDTO {
}
