package com.velbeno.gifshow.log.realtime;

/** One stored log operation waiting for upload: its row id and the encoded log. */
public class Operation {
    private Long id;
    private byte[] content;

    public Operation() {
    }

    public Operation(Long id, byte[] content) {
        this.id = id;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public byte[] getContent() {
        return content;
    }
}
