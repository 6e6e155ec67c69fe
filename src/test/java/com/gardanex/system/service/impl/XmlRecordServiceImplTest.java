/*
 * Inserts two XML analysis records through the service, one running (status "0") and one not, and
 * checks listing, lookup by rid, the progress estimate, the per-source count of running analyses
 * and deletion by a comma-separated rid list.
 */
package com.gardanex.system.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.gardanex.WebTestSupport;
import com.gardanex.system.domain.XmlRecord;
import com.gardanex.system.service.IXmlRecordService;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class XmlRecordServiceImplTest extends WebTestSupport
{
    @Autowired
    private IXmlRecordService xmlRecordService;

    /**
     * Every record gets 300 files to analyze and a start five minutes back, which the progress
     * check below depends on.
     */
    private XmlRecord record(String rid, String path, String status, String sourceIds)
    {
        XmlRecord record = new XmlRecord();
        record.setRid(rid);
        record.setXmlPath(path);
        record.setStatus(status);
        record.setAnalyzingNum(300);
        record.setAnalyzingSourceId(sourceIds);
        // Five minutes is 5 * 60 * 1000 = 300000 ms before now.
        record.setStartTime(new Date(System.currentTimeMillis() - 5 * 60 * 1000));
        xmlRecordService.insertXmlRecord(record);
        return record;
    }

    @Test
    void runningRecordsShowProgressAndBlockTheirSources() throws Exception
    {
        String key = String.valueOf(System.nanoTime());
        record("a" + key, "/xml/" + key, "0", "S" + key + ",T" + key);
        record("b" + key, "/xml/" + key, "1", "U" + key);

        XmlRecord filter = new XmlRecord();
        // Only the key goes into the filter, while both stored paths are "/xml/" plus the key, and
        // both records are expected back.
        filter.setXmlPath(key);
        List<XmlRecord> list = xmlRecordService.selectXmlRecordList(filter);
        assertEquals(2, list.size());
        XmlRecord running = xmlRecordService.selectXmlRecordByRid("a" + key);
        assertEquals("/xml/" + key, running.getXmlPath());
        // 300 files at about 30 a minute take 10 minutes: after 5 the estimate is 50
        assertEquals(50, list.stream().filter(r -> "0".equals(r.getStatus())).findFirst().get().getSpeed());
        // The finished record has no speed at all.
        assertNull(list.stream().filter(r -> "1".equals(r.getStatus())).findFirst().get().getSpeed());

        // "T" is the second source id of the running record, so it counts; "U" belongs only to the
        // finished one.
        assertEquals(1, xmlRecordService.selectAnalyzingXmlRecordCountBySourceId("T" + key));
        assertEquals(0, xmlRecordService.selectAnalyzingXmlRecordCountBySourceId("U" + key));
        // Once the running record is marked "1", its sources stop counting.
        running.setStatus("1");
        xmlRecordService.updateXmlRecord(running);
        assertEquals(0, xmlRecordService.selectAnalyzingXmlRecordCountBySourceId("T" + key));

        // One call removes both records and reports 2.
        assertEquals(2, xmlRecordService.deleteXmlRecordByRids("a" + key + ",b" + key));
    }
}
