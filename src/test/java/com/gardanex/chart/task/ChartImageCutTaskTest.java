/*
 * Builds a temporary folder holding one 200×100 JPG scan under sourceId/JPG. It adds three charts
 * whose file path points to that folder and three locations on page p1.tif. It then runs
 * chartImageCutTask.cut with the folder root through the admin task endpoint. Each cut is expected
 * in sourceId/CHART, named identifier-page.jpg and sized to its rectangle. The location written as
 * bare numbers instead of key=value pairs yields no file.
 */
package com.gardanex.chart.task;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.domain.ChartLocation;
import com.gardanex.chart.service.IChartLocationService;
import com.gardanex.chart.service.IChartService;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Job 5: chartImageCutTask.cut(...) through the admin task endpoint cuts each chart location out of its page scan
 * into the CHART folder beside the JPG folder; a location of another form is skipped.
 */
class ChartImageCutTaskTest extends WebTestSupport
{
    @Autowired
    private IChartService chartService;

    @Autowired
    private IChartLocationService chartLocationService;

    /**
     * Stores one location that ties a chart identifier and a page file name to a rectangle string.
     */
    private void location(String sourceId, String identifier, String fileName, String location)
    {
        ChartLocation chartLocation = new ChartLocation();
        chartLocation.setSourceId(sourceId);
        chartLocation.setIdentifier(identifier);
        chartLocation.setFileName(fileName);
        chartLocation.setLocation(location);
        chartLocationService.insertChartLocation(chartLocation);
    }

    @Test
    void cutsEachLocationOutOfItsScan() throws Exception
    {
        File root = Files.createTempDirectory("chart-cut").toFile();
        String sourceId = "cut" + System.nanoTime();
        new File(root, sourceId + "/JPG").mkdirs();
        // A blank image; only its size matters, since every expected crop has to fit inside 200
        // wide and 100 high.
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "jpg", new File(root, sourceId + "/JPG/p1.jpg"));
        for (String identifier : new String[] { "c1", "c2", "c3" })
        {
            Chart chart = new Chart();
            chart.setSourceId(sourceId);
            chart.setIdentifier(identifier);
            chart.setFilePath(sourceId + "/JPG");
            chartService.insertChart(chart);
        }
        // The locations name p1.tif while only JPG/p1.jpg exists, yet c1-p1.jpg is expected. So
        // the page is matched by its base name, and the cut is written as JPG.
        location(sourceId, "c1", "p1.tif", "x=10,y=20,w=50,h=30");
        // Starts at the origin and spans 120 of the 200 columns and the full 100 rows, so the crop
        // reaches the bottom edge exactly.
        location(sourceId, "c2", "p1.tif", "x=0,y=0,w=120,h=100");
        location(sourceId, "c3", "p1.tif", "10,20,50,30");

        // The folder path is passed as a single-quoted string argument inside the invoke target.
        mockMvc.perform(post("/system/task/run").session(login()).param("invokeTarget", "chartImageCutTask.cut('" + root.getPath() + "')"))
                .andExpect(jsonPath("$.code").value(0));
        BufferedImage first = ImageIO.read(new File(root, sourceId + "/CHART/c1-p1.jpg"));
        Assertions.assertEquals(50, first.getWidth());
        Assertions.assertEquals(30, first.getHeight());
        BufferedImage second = ImageIO.read(new File(root, sourceId + "/CHART/c2-p1.jpg"));
        Assertions.assertEquals(120, second.getWidth());
        Assertions.assertEquals(100, second.getHeight());
        // c3's rectangle lacks the x=, y=, w=, h= keys, so no file may appear for it.
        Assertions.assertFalse(new File(root, sourceId + "/CHART/c3-p1.jpg").exists());
    }
}
