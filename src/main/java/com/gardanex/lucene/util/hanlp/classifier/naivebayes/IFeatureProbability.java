package com.gardanex.lucene.util.hanlp.classifier.naivebayes;

/**
 * 分类器属性归类
 */
public interface IFeatureProbability<T,K> {
    /**
     * 文档列表字数统计(统计关键词)
     * @param feature 关键字
     * @param category 词性
     */
    float featureProbability(T feature, K category);
}
