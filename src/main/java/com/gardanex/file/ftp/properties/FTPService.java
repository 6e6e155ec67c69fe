/*
 * Performs FTP uploads, downloads, listings and recursive directory walks with Apache Commons Net,
 * against the server configured in FTPProperties. Every operation that talks to the server goes
 * through execute. Each time, it opens a new connection, logs in, runs one callback and then
 * disconnects, so no connection state lasts from one call to the next. The recursive helpers share
 * the callback's client and build each path with join, so the results are full paths that can be
 * passed straight back into another call. readLastRows reads a local file and does not use the
 * server.
 */
package com.gardanex.file.ftp.properties;

import com.gardanex.common.core.domain.FtpFile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * FTP文件服务：每次操作建立一个连接（被动模式、二进制、UTF-8文件名），服务器见 FTPProperties。
 * 返回的路径均为 目录 + "/" + 文件名，与调用方拼接的路径一致。
 */
@Service
public class FTPService
{
    @Autowired
    private FTPProperties ftpProperties;

    /**
     * 在一个已登录的连接上执行的操作
     */
    private interface FtpAction<R>
    {
        R run(FTPClient client) throws IOException;
    }

    /**
     * Opens one connection per call, and all server-side methods share this path. A callback's
     * IOException, like a connect or login failure, reaches callers as an UncheckedIOException.
     */
    private <R> R execute(FtpAction<R> action)
    {
        FTPClient client = new FTPClient();
        // This is set before connecting, so that file names sent on the control channel are
        // encoded as UTF-8.
        client.setControlEncoding(StandardCharsets.UTF_8.name());
        try
        {
            client.connect(ftpProperties.getHost(), ftpProperties.getPort());
            // A rejected login is turned into an IOException that carries the server's reply text.
            if (!client.login(ftpProperties.getUsername(), ftpProperties.getPassword()))
            {
                throw new IOException("FTP登录失败: " + client.getReplyString());
            }
            // Passive mode and binary type are set after login, before the callback sends any data
            // command.
            client.enterLocalPassiveMode();
            client.setFileType(FTP.BINARY_FILE_TYPE);
            return action.run(client);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        finally
        {
            try
            {
                // The connection is closed on success and on failure. Any error from closing is
                // swallowed, so it cannot replace the callback's result or exception.
                client.disconnect();
            }
            catch (IOException ignored)
            {
                // 连接已断开
            }
        }
    }

    /**
     * 文件根路径
     */
    public String getRootPath()
    {
        return ftpProperties.getRootPath();
    }

    /**
     * 目录是否存在
     */
    public boolean isExsits(String path)
    {
        // True when the server accepts a change of working directory to path.
        return execute(client -> client.changeWorkingDirectory(path));
    }

    /**
     * 逐级创建目录
     */
    public boolean mkDir(String path)
    {
        return execute(client -> makeDirs(client, path));
    }

    /**
     * 上传文件到目录（目录不存在时创建），输入流用后关闭
     */
    public boolean upload(InputStream inputStream, String path, String fileName)
    {
        return execute(client -> {
            // Try-with-resources closes the caller's stream, even if the directory cannot be
            // created or the store fails.
            try (InputStream in = inputStream)
            {
                // If makeDirs returns false, storeFile is never attempted and the method returns
                // false.
                return makeDirs(client, path) && client.storeFile(join(path, fileName), in);
            }
        });
    }

    /**
     * 下载文件，文件不存在时返回null
     */
    public InputStream ftpDownload(String path, String fileName)
    {
        return execute(client -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole file is buffered in memory so that the returned stream can still be read
            // after execute has closed the connection.
            return client.retrieveFile(join(path, fileName), out) ? new ByteArrayInputStream(out.toByteArray()) : null;
        });
    }

    /**
     * 目录下的子目录
     */
    public LinkedList<String> listDir(String path)
    {
        // A LinkedList copy of the sorted full paths of the subdirectories.
        return execute(client -> new LinkedList<>(list(client, path, true)));
    }

    /**
     * 目录下的文件，按名称排序
     */
    public List<String> listFile(String path)
    {
        return execute(client -> list(client, path, false));
    }

    /**
     * 目录下各层最底部的目录（没有子目录的目录），路径本身没有子目录时即为它本身
     */
    public List<String> getDirectoryListByPath(String path)
    {
        return execute(client -> {
            List<String> result = new ArrayList<>();
            // The recursion shares one client and one result list, so the whole tree is walked
            // over a single connection.
            leafDirs(client, path, result);
            return result;
        });
    }

    /**
     * 目录下（含各级子目录）所有的xml文件
     */
    public List<String> getXmlFileListByPath(String path)
    {
        return execute(client -> {
            List<String> result = new ArrayList<>();
            xmlFiles(client, path, result);
            return result;
        });
    }

    /**
     * 目录下（含各级子目录）某一类资源的xml文件：文件名第5-7位为资源类别代码，或文件名含类别简称
     *
     * @param path 目录
     * @param sourceType 资源类别代码，如 200
     * @param typeName 类别简称，如 PZ
     */
    public List<String> getXmlByPath(String path, String sourceType, String typeName)
    {
        return getXmlFileListByPath(path).stream().filter(file -> {
            String name = file.substring(file.lastIndexOf("/") + 1);
            // Indexes 4 to 6 are the 5th to 7th characters. For example, "ABCD200X.xml" gives
            // "200". The length check keeps substring in range for short names.
            return name.contains(typeName) || (name.length() >= 7 && name.substring(4, 7).equals(sourceType));
        }).collect(Collectors.toList());
    }

    /**
     * 目录（为空时为根路径）下的子目录；名称为18位记录标识号的目录只保留该资源类别的
     *
     * @param ftpFile 其中的ftpFilePath为要列出的目录
     * @param sourceType 资源类别代码（记录标识号第5-7位）
     */
    public List<FtpFile> getFileListByPath(FtpFile ftpFile, String sourceType)
    {
        // A null or empty ftpFilePath falls back to the configured root path.
        String path = ftpFile.getFtpFilePath() == null || ftpFile.getFtpFilePath().isEmpty() ? getRootPath() : ftpFile.getFtpFilePath();
        List<FtpFile> result = new ArrayList<>();
        for (String dir : listDir(path))
        {
            String name = dir.substring(dir.lastIndexOf("/") + 1);
            FtpFile file = new FtpFile();
            file.setFtpFilePath(dir);
            // Only names of exactly 18 characters are treated as record identifiers. Shorter or
            // longer names are always kept, and their sourceId is not set.
            if (name.length() == 18)
            {
                // For example, the name "0001200xxxxxxxxxxx" has "200" at indexes 4 to 6. It is
                // kept for sourceType "200" and skipped for any other value.
                if (!name.substring(4, 7).equals(sourceType))
                {
                    continue;
                }
                file.setSourceId(name);
            }
            result.add(file);
        }
        return result;
    }

    /**
     * 把FTP目录（为空时为根路径）连同子目录下载到本地目录
     */
    public void downloadDirectory(String localPath, String ftpPath)
    {
        // Only null falls back to the root path. An empty string is passed on as it is.
        String path = ftpPath == null ? getRootPath() : ftpPath;
        execute(client -> {
            download(client, path, new File(localPath));
            return null;
        });
    }

    /**
     * 读取本地文本文件的最后几行
     *
     * @param filePath 文件路径
     * @param charset 字符集，为空时UTF-8
     * @param rows 行数
     */
    public String readLastRows(String filePath, Charset charset, int rows) throws IOException
    {
        String content = new String(Files.readAllBytes(Paths.get(filePath)), charset == null ? StandardCharsets.UTF_8 : charset);
        // Splits on \n or \r\n. split drops trailing empty strings, so a final newline does not
        // count as a row.
        List<String> lines = Arrays.asList(content.split("\r?\n"));
        // For example, "a\nb\nc\n" with rows 2 gives "b\nc". If rows is larger than the line
        // count, every line is returned. A rows of 0 gives "". A negative rows value makes subList
        // throw IllegalArgumentException.
        return String.join("\n", lines.subList(Math.max(0, lines.size() - rows), lines.size()));
    }

    /**
     * Adds a "/" only when path does not already end with one. For example, "/a" and "x" give
     * "/a/x", and "/a/" and "x" give "/a/x" too.
     */
    private static String join(String path, String name)
    {
        return path.endsWith("/") ? path + name : path + "/" + name;
    }

    /**
     * Walks the path one level at a time with a growing prefix. For example, "/data/x" gives
     * "/data/" and then "/data/x/". A missing level is created only when a change of directory
     * into it fails. Returns false at the first level that can be neither entered nor created.
     */
    private static boolean makeDirs(FTPClient client, String path) throws IOException
    {
        StringBuilder dir = new StringBuilder(path.startsWith("/") ? "/" : "");
        // Empty parts, from a leading slash or a double slash, are skipped. A leading slash is
        // kept because the prefix starts with it.
        for (String part : path.split("/"))
        {
            if (part.isEmpty())
            {
                continue;
            }
            dir.append(part).append('/');
            if (!client.changeWorkingDirectory(dir.toString()) && !client.makeDirectory(dir.toString()))
            {
                return false;
            }
        }
        return true;
    }

    private static List<String> list(FTPClient client, String path, boolean directories) throws IOException
    {
        List<String> result = new ArrayList<>();
        for (FTPFile file : client.listFiles(path))
        {
            String name = file.getName();
            // Some servers list the entries "." and "..". They are excluded so that the recursive
            // walks cannot loop on them.
            if (file.isDirectory() == directories && !".".equals(name) && !"..".equals(name))
            {
                result.add(join(path, name));
            }
        }
        // The sort is a plain string sort, so "d10" comes before "d9". Callers receive the entries
        // in that order.
        Collections.sort(result);
        return result;
    }

    /**
     * Depth-first walk. A directory is added only when it has no subdirectories. For example, a
     * root holding a/x and b gives [root/a/x, root/b].
     */
    private static void leafDirs(FTPClient client, String path, List<String> result) throws IOException
    {
        List<String> dirs = list(client, path, true);
        if (dirs.isEmpty())
        {
            result.add(path);
        }
        for (String dir : dirs)
        {
            leafDirs(client, dir, result);
        }
    }

    /**
     * Adds a directory's own .xml files, matched without regard to case, before going down into
     * its sorted subdirectories. Each level sends two listing requests to the server.
     */
    private static void xmlFiles(FTPClient client, String path, List<String> result) throws IOException
    {
        for (String file : list(client, path, false))
        {
            if (file.toLowerCase().endsWith(".xml"))
            {
                result.add(file);
            }
        }
        for (String dir : list(client, path, true))
        {
            xmlFiles(client, dir, result);
        }
    }

    private static void download(FTPClient client, String path, File target) throws IOException
    {
        // Creates the local directory and any missing parents. Local files with the same name are
        // overwritten by FileOutputStream.
        target.mkdirs();
        for (String file : list(client, path, false))
        {
            try (OutputStream out = new FileOutputStream(new File(target, file.substring(file.lastIndexOf("/") + 1))))
            {
                client.retrieveFile(file, out);
            }
        }
        for (String dir : list(client, path, true))
        {
            // Each subdirectory is mirrored under target by its last path segment.
            download(client, dir, new File(target, dir.substring(dir.lastIndexOf("/") + 1)));
        }
    }
}
