/*
 * Binds one product element: identifier and type come from attributes, while child elements fill
 * the name, the origin place and three repeatable lists. Each nested element type has its own DTO,
 * so a document is read in one pass from ProductRootXmlDTO down to these children. toString prints
 * all of it for logging.
 */
package com.gardanex.common.domain.product;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "product")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProductXmlDTO {
    /**
     * Read from the identifier attribute of the product element, not from a child element.
     */
    @XmlAttribute(name = "identifier")
    private String identifier;

    @XmlAttribute(name = "type")
    private String type;

    /**
     * Each repeated sourceIDs element adds one ProductSourceIdXmlDTO to this list.
     */
    @XmlElement(name = "sourceIDs")
    private List<ProductSourceIdXmlDTO> sourceIDs;

    @XmlElement(name = "productName")
    private String productName;

    /**
     * The element is named originPlace while the field has a longer name, so renaming the field
     * does not change the XML it reads.
     */
    @XmlElement(name = "originPlace")
    private ProductOriginPlaceXmlDTO productOriginPlaceXmlDTO;

    /**
     * Unlike the root lists, the three lists here have no initializer, so they stay null when the
     * document has no matching element.
     */
    @XmlElement(name = "descriptions")
    private List<ProductDescriptionXmlDTO> descriptions;

    /**
     * Each yields element becomes one ProductYieldXmlDTO, whose own yield child holds the text, so
     * the XML nests as <yields><yield>...</yield></yields> per entry.
     */
    @XmlElement(name = "yields")
    private List<ProductYieldXmlDTO> yields;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ProductSourceIdXmlDTO> getSourceIDs() {
        return sourceIDs;
    }

    public void setSourceIDs(List<ProductSourceIdXmlDTO> sourceIDs) {
        this.sourceIDs = sourceIDs;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public ProductOriginPlaceXmlDTO getProductOriginPlaceXmlDTO() {
        return productOriginPlaceXmlDTO;
    }

    public void setProductOriginPlaceXmlDTO(ProductOriginPlaceXmlDTO productOriginPlaceXmlDTO) {
        this.productOriginPlaceXmlDTO = productOriginPlaceXmlDTO;
    }

    public List<ProductDescriptionXmlDTO> getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(List<ProductDescriptionXmlDTO> descriptions) {
        this.descriptions = descriptions;
    }

    public List<ProductYieldXmlDTO> getYields() {
        return yields;
    }

    public void setYields(List<ProductYieldXmlDTO> yields) {
        this.yields = yields;
    }

    @Override
    public String toString() {
        return "ProductXmlDTO{" +
                "identifier='" + identifier + '\'' +
                ", type='" + type + '\'' +
                ", sourceIDs=" + sourceIDs +
                ", productName='" + productName + '\'' +
                ", productOriginPlaceXmlDTO=" + productOriginPlaceXmlDTO +
                ", descriptions=" + descriptions +
                ", yields=" + yields +
                '}';
    }
}
