package com.lorradex.model;

import java.util.ArrayList;
import java.util.List;

public class CentralDirectory {
    // Callers add one header per entry, in the order the entries stand in the archive.
    private final List<FileHeader> fileHeaders = new ArrayList<>();

    public List<FileHeader> getFileHeaders() {
        return fileHeaders;
    }
}
