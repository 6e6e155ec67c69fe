/*
 * Builds a task that indexes a list of records for one table when an executor runs it. Each record
 * goes through LuceneIndexUtil.updateIndex in list order with the shared writer, and the start,
 * end and elapsed time are printed around the loop.
 */
package com.gardanex.lucene.manager.factory;

import com.gardanex.lucene.util.LuceneIndexUtil;

import java.util.List;
import java.util.TimerTask;

import org.apache.lucene.index.IndexWriter;

public class AsyncLuceneFactory {
    /**
     * 异步更新文本分析索引
     *
     * @param list 需要索引的数据列表
     */
    public static TimerTask syncLuceneIndex(final String tableName,final List<?> list, final IndexWriter indexWriter) {

        return new TimerTask() {
            @Override
            public void run() {
                try {
                    long start = System.currentTimeMillis();
                    System.out.println(tableName + "索引开始执行.....当前时间为: " + start);
                    // Records are handled one at a time, and updateIndex commits after each one,
                    // so an exception midway leaves earlier records committed and skips the rest.
                    for (int i = 0; i < list.size(); i++) {
                        Object object = list.get(i);
                        LuceneIndexUtil.updateIndex(tableName,object, indexWriter);
                    }
                    long end = System.currentTimeMillis();
                    System.out.println(tableName + "索引执行完毕.....,当前时间为: " + end);
                    // Elapsed wall-clock milliseconds; for example, a start of 1000 and an end of
                    // 1250 give 250.
                    long time = end - start;
                    System.out.println(tableName + "索引执行用时: " + time);
                } catch (Exception e) {
                    // Failures are only printed, so whoever scheduled the task gets no error.
                    e.printStackTrace();
                }
            }
        };
    }
}
