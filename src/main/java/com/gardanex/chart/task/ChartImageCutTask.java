/*
 * Cuts chart images out of full-page JPEGs on disk. It streams every chart location record through
 * a MyBatis cursor, looks up the matching chart by sourceId and identifier to find the page
 * folder, parses x, y, width and height out of the location string, and writes the cropped region
 * into a folder whose path has JPG replaced by CHART. Crops whose output file already exists are
 * skipped, and a failure on one location is logged and the loop moves on.
 */
package com.gardanex.chart.task;

import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.domain.ChartLocation;
import com.gardanex.chart.service.IChartLocationService;
import com.gardanex.chart.service.IChartService;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.ibatis.cursor.Cursor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component("chartImageCutTask")
public class ChartImageCutTask {

    @Autowired
    private IChartLocationService chartLocationService;

    @Autowired
    private IChartService chartService;

    private static final Logger log = LoggerFactory.getLogger(ChartImageCutTask.class);

    /**
     * Keeps one database transaction, and with it the session, open for the whole method, which
     * the MyBatis cursor needs while it is being iterated.
     */
    @Transactional
    public void cut(String srcFilePath) throws IOException {
        log.error("图表切图开始");
        // Guarantees a trailing slash so the root can be joined directly to the chart's relative
        // file path; /data becomes /data/.
        if (!srcFilePath.endsWith("/")){
            srcFilePath = srcFilePath + "/";
        }
        Cursor<ChartLocation> cursor = chartLocationService.selectChartLocationList();
        // try-with-resources closes the cursor even when a close failure below throws out of
        // forEach.
        try (cursor) {
            // Effectively final copy for the lambda, since srcFilePath is reassigned above.
            String finalSrcFilePath = srcFilePath;
            cursor.forEach(chartLocation ->{
                Chart chart=new Chart();
                chart.setSourceId(chartLocation.getSourceId());
                chart.setIdentifier(chartLocation.getIdentifier());
                List<Chart> charts=chartService.selectChartList(chart);
                // Only the first matching chart supplies the file path; a location with none is
                // logged and skipped, and return here ends only this lambda call, not the loop.
                if (charts.size()==0){
                    log.error("数据异常Rid{}==Identifier={}没有对应数据",chartLocation.getRid(),chartLocation.getIdentifier());
                    return;
                }
                // A reader is fetched per location; this sits outside the try, so a missing JPEG
                // reader would end the whole run rather than one item.
                Iterator<ImageReader> it = ImageIO.getImageReadersByFormatName("jpg");
                ImageReader reader = it.next(); // 取第一个jpg格式的ImageReader

                InputStream src = null;
                ImageInputStream iis = null;
                try {
                    //原图路径
                    String imagePath=finalSrcFilePath+charts.get(0).getFilePath()+"/";
                    // Output folder comes from the chart's file path with every JPG replaced by
                    // CHART, e.g. 2020/JPG/book gives <root>/2020/CHART/book/.
                    String savePath=finalSrcFilePath+charts.get(0).getFilePath().replace("JPG","CHART")+"/";
                    //创建存放图片路径
                    File file = new File(savePath);
                    if (!file.exists()){
                        file.mkdirs();
                    }
                    // Output name is identifier, a hyphen, and the source file name up to its
                    // first dot, plus .jpg; identifier C1 with page p12.png gives C1-p12.jpg.
                    String fileName=chartLocation.getIdentifier()+"-"+chartLocation.getFileName().split("\\.")[0] + ".jpg";


                    ImageReadParam params = reader.getDefaultReadParam(); // 获得一个空的ImageReadParam
                    // The location is read as comma-separated key=value pairs in x, y, width,
                    // height order, using only the part after each =; x=10,y=20,w=300,h=200 gives
                    // a 300 by 200 crop at (10,20). A malformed string throws and is logged below.
                    int x=Integer.parseInt(chartLocation.getLocation().split("\\,")[0].split("\\=")[1]);
                    int y=Integer.parseInt(chartLocation.getLocation().split("\\,")[1].split("\\=")[1]);
                    int width=Integer.parseInt(chartLocation.getLocation().split("\\,")[2].split("\\=")[1]);
                    int height=Integer.parseInt(chartLocation.getLocation().split("\\,")[3].split("\\=")[1]);
                    file=new File(savePath+fileName);
                    // Existing crops are left alone, so rerunning the task only produces the
                    // missing ones.
                    if (!file.exists()){
                        // The source page is read as the same base name with .jpg from the
                        // original folder, whatever extension the stored file name had.
                        fileName=chartLocation.getFileName().split("\\.")[0] + ".jpg";
                        src = new FileInputStream(imagePath + fileName);
                        iis = ImageIO.createImageInputStream(src);
                        // Forward-only seeking lets the reader drop earlier stream data; only
                        // image index 0 is read below.
                        reader.setInput(iis, true); // 只允许向前搜索
                        Rectangle rect = new Rectangle(x, y, width, height);
                        params.setSourceRegion(rect);
                        // Only the rectangle set in params is decoded.
                        BufferedImage bi = reader.read(0, params); // 获得切图
                        ImageIO.write(bi, "jpg", file);
                    }
                } catch (Exception e) {
                    // Any failure, including parse errors and missing files, is logged with only
                    // the first stack frame and the item is skipped.
                    log.error("数据异常Rid={};sourceId={};Identifier={};文件路径={};报错了={}",chartLocation.getRid(),
                            chartLocation.getSourceId(),
                            chartLocation.getIdentifier(),
                            charts.get(0).getFilePath() + "/" + chartLocation.getFileName(),
                            e.getStackTrace()[0]);
                    return;
                } finally {
                    // Streams are closed per item; a close failure is rethrown unchecked, which
                    // leaves forEach and ends the run, though the cursor still gets closed.
                    if (ObjectUtils.isNotEmpty(src)) {
                        try {
                            src.close();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    if (ObjectUtils.isNotEmpty(iis)) {
                        try {
                            iis.close();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            });
        }
        log.error("图表切图结束");
    }
}
