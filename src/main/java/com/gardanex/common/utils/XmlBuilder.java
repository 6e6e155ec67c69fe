package com.gardanex.common.utils;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * XML 与对象的转换
 */
public class XmlBuilder
{
    /**
     * 按 JAXB 注解把 XML 字符串转换为对象
     *
     * @param clazz 带 @XmlRootElement 的类
     * @param xmlStr XML 字符串
     * @return 对象
     */
    public static Object XmlToBean(Class<?> clazz, String xmlStr)
    {
        try
        {
            // A new JAXBContext is built on every call, so each call reads clazz's annotations
            // again.
            return JAXBContext.newInstance(clazz).createUnmarshaller().unmarshal(new StringReader(xmlStr));
        }
        catch (JAXBException e)
        {
            // The unchecked wrapper names the target class and keeps the JAXB cause.
            throw new IllegalArgumentException("XML解析失败：" + clazz.getSimpleName(), e);
        }
    }
}
