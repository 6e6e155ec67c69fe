/*
 * Drives FTPService against the test FTP server. It uploads two files into new subdirectories of a
 * fresh directory, then checks existence, directory and file listings, the XML lookup and
 * downloads. Listings return full paths, and subdirectories come back with img before xml.
 */
package com.gardanex.file.ftp.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gardanex.WebTestSupport;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class FTPServiceTest extends WebTestSupport
{
    @Autowired
    private FTPService ftpService;

    @Test
    void uploadsListsAndDownloadsOverTheFtpServer() throws Exception
    {
        // The nanoTime segment makes the directory new, so the existence check starts false.
        String dir = "/it/metadata/" + System.nanoTime();
        assertFalse(ftpService.isExsits(dir));
        // Each upload creates its missing parent directories and reports success as true.
        assertTrue(ftpService.upload(new ByteArrayInputStream("<root/>".getBytes(StandardCharsets.UTF_8)), dir + "/xml", "0001200PZ.xml"));
        assertTrue(ftpService.upload(new ByteArrayInputStream("图".getBytes(StandardCharsets.UTF_8)), dir + "/img", "0001.jpg"));
        assertTrue(ftpService.isExsits(dir));

        assertEquals(Arrays.asList(dir + "/img", dir + "/xml"), ftpService.listDir(dir));
        assertEquals(Arrays.asList(dir + "/img/0001.jpg"), ftpService.listFile(dir + "/img"));
        assertEquals(Arrays.asList(dir + "/img", dir + "/xml"), ftpService.getDirectoryListByPath(dir));
        // 0001200PZ.xml is found for 200 and PZ. The pair 210 and TB matches nothing and gives an
        // empty list, not null.
        assertEquals(Arrays.asList(dir + "/xml/0001200PZ.xml"), ftpService.getXmlByPath(dir, "200", "PZ"));
        assertTrue(ftpService.getXmlByPath(dir, "210", "TB").isEmpty());

        assertEquals("图", IOUtils.toString(ftpService.ftpDownload(dir + "/img", "0001.jpg"), StandardCharsets.UTF_8));
        // A missing file downloads as null rather than as an exception.
        assertNull(ftpService.ftpDownload(dir + "/img", "missing.jpg"));
    }
}
