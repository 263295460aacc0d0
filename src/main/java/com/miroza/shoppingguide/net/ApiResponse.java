package com.miroza.shoppingguide.net;

/**
 * The content server's answer: a status (0 when it went well), the data, and the paging figures.
 */
public class ApiResponse<T> {

    private int status;
    private T data;
    private int page;
    private int size;
    private int total;
    private long server_time;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public long getServer_time() {
        return server_time;
    }
}
