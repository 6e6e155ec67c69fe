/*
 * JAXB root for a product document: the root element's repeated product children become
 * ProductXmlDTO objects in one list, which toString prints as a whole.
 */
package com.gardanex.common.domain.product;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "root")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProductRootXmlDTO {

    /**
     * The list starts empty, so a root without product elements yields an empty list.
     */
    @XmlElement(name = "product")
    private List<ProductXmlDTO> productList = new ArrayList<ProductXmlDTO>();

    public List<ProductXmlDTO> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductXmlDTO> productList) {
        this.productList = productList;
    }

    /**
     * Printing the list calls each ProductXmlDTO's toString, so the output nests every product's
     * fields.
     */
    @Override
    public String toString() {
        return "ProductRootXmlDTO{" +
                "productList=" + productList +
                '}';
    }
}
