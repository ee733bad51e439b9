package moddetails

/**
 * The states of a mod's download and install on the mod page.
 *
 * DOWNLOAD asks for the file choice; IN_PROGRESS, COMPLETE and FAIL follow the download;
 * NEED_DOWNLOAD, NEED_INSTALL, UNPACK and UNPACK_COMPLETE drive the button label and the install
 * and unpack dialogs.
 */
enum class InstallStatus {
    DOWNLOAD,
    NEED_DOWNLOAD,
    NEED_INSTALL,
    IN_PROGRESS,
    COMPLETE,
    UNPACK,
    UNPACK_COMPLETE,
    FAIL
}
