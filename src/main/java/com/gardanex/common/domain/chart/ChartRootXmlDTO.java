/*
 * Unmarshals a root element into a list of table children, each bound as a ChartXmlDTO in document
 * order. Other classes also bind an element named root, so the class passed to JAXB decides which
 * mapping is used.
 */
package com.gardanex.common.domain.chart;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 对应最外层的root标签
 */
@XmlRootElement(name = "root") //映射根标签
@XmlAccessorType(XmlAccessType.FIELD)
public class ChartRootXmlDTO {
    /**
     * 存放根标签下的table标签集合
     */
    @XmlElement(name = "table") //将根标签中的多个table子标签，以集合的方式存放在chartXmlDTOList
    private List<ChartXmlDTO> chartXmlDTOList = new ArrayList<>();

    /**
     * Not null after unmarshalling, because the field starts as an empty list that JAXB appends
     * to; only a null passed to the setter leaves it null.
     */
    public List<ChartXmlDTO> getChartXmlDTOList() {
        return chartXmlDTOList;
    }

    public void setChartXmlDTOList(List<ChartXmlDTO> chartXmlDTOList) {
        this.chartXmlDTOList = chartXmlDTOList;
    }

}
